package app.task

import xyz.dorvazo.hby.vm.model.AppVersionModel

/**
 * Cancel callback of the new-version dialog (kind 0 from IndexAct's start-up check, kind 1 from
 * AboutAct). The dialog closes itself; skipping this version needs nothing else.
 */
class UpdateListener(val model: AppVersionModel, val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
