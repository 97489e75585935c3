package xyz.dorvazo.hby.service

import xyz.dorvazo.hby.base.BaseService

/**
 * 守护服务: 以前台通知保持进程存活
 */
class CoreSer : BaseService()
