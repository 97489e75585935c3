/*
 * Each endpoint is a getter that reads the hby.server system property on every access, so changing
 * the property redirects all later reads without any cached URL. api() joins the base, the /api
 * segment and a path; the OSS endpoint and image prefix use the base directly instead.
 */
package app.core

/**
 * Every server URL of the app, built at call time from one setting: the system property
 * `hby.server` (default http://127.0.0.1:8080, the local test server in stubs/server). Net adds no
 * host (NetConfig.host is ""), so each value is a full URL.
 */
object ApiPaths {
    const val SERVER_PROPERTY = "hby.server"

    @JvmStatic
    fun base(): String = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080").trimEnd('/')

    /**
     * Each call rebuilds the string from base(), so no endpoint value is ever cached.
     */
    private fun api(path: String) = base() + "/api" + path

    /** Bucket that the OSS credentials name; uploaded objects are served back under IMAGE_PREFIX. */
    const val OSS_BUCKET = "hby-oss"
    /**
     * A getter rather than a const, since its value depends on the property at read time;
     * OSS_BUCKET alone can be const because it never depends on the server.
     */
    @JvmStatic val OSS_ENDPOINT get() = base()
    /**
     * The prefix ends with a slash, so an object key appended to it gives base, then /hby-oss/,
     * then the key.
     */
    @JvmStatic val IMAGE_PREFIX get() = base() + "/" + OSS_BUCKET + "/"

    // user
    @JvmStatic val USER_INFO get() = api("/user/info")
    @JvmStatic val NICKNAME get() = api("/user/nickname")
    @JvmStatic val AVATAR get() = api("/user/avatar")
    @JvmStatic val USER_PHONE get() = api("/user/phone")
    @JvmStatic val PASSWORD_UPDATE get() = api("/user/password/update")
    @JvmStatic val PASSWORD_RESET get() = api("/user/password/reset")
    /**
     * The constant name differs from its path: UNREAD points at /user/instant.
     */
    @JvmStatic val UNREAD get() = api("/user/instant")
    /**
     * The STS credentials come from the /api tree like the other endpoints, while OSS_ENDPOINT is
     * the bare base with no /api segment.
     */
    @JvmStatic val OSS_STS get() = api("/oss/sts")
    @JvmStatic val FEEDBACK get() = api("/feedback")

    // login
    @JvmStatic val LOGIN_PASSWORD get() = api("/login/password")
    @JvmStatic val LOGIN_CAPTCHA get() = api("/login/captcha")
    @JvmStatic val REGISTER get() = api("/register")
    @JvmStatic val LOGOUT get() = api("/logout")
    @JvmStatic val SEND_CODE get() = api("/sms/send")
    @JvmStatic val SEND_USER_CODE get() = api("/sms/send-user")
    @JvmStatic val VERIFY_CAPTCHA get() = api("/sms/verify")

    // tenants and units
    @JvmStatic val TENANT_LIST get() = api("/tenant/list")
    @JvmStatic val CURRENT_TENANT get() = api("/tenant/current")
    @JvmStatic val TENANT_SWITCH get() = api("/tenant/switch")
    @JvmStatic val TENANT_JOIN get() = api("/tenant/join")
    @JvmStatic val TENANT_LEAVE get() = api("/tenant/leave")
    @JvmStatic val TENANT_USER get() = api("/tenant/user")
    @JvmStatic val CURRENT_UNIT get() = api("/unit/current")
    @JvmStatic val UNIT_USERS get() = api("/unit/users")

    // sign in / out
    @JvmStatic val SIGN_STATUS get() = api("/sign/status")
    @JvmStatic val SIGN_IN get() = api("/sign/in")
    @JvmStatic val SIGN_OUT get() = api("/sign/out")

    // option lists
    @JvmStatic val EVENT_LOCATIONS get() = api("/event/locations")
    @JvmStatic val EVENT_TYPES get() = api("/event/types")
    @JvmStatic val WARN_TYPES get() = api("/event/warn-types")
    @JvmStatic val REJECT_JOIN_REASONS get() = api("/event/reject-join-reasons")
    @JvmStatic val REJECT_BOOT_REASONS get() = api("/event/reject-boot-reasons")

    // incidents
    @JvmStatic val INCIDENT_PAGE get() = api("/incident/page")
    @JvmStatic val MY_INCIDENT_PAGE get() = api("/incident/my-page")
    @JvmStatic val INCIDENT_DETAIL get() = api("/incident/detail")
    @JvmStatic val INCIDENT_POST get() = api("/incident/post")
    @JvmStatic val INCIDENT_BOOT get() = api("/incident/boot")
    @JvmStatic val INCIDENT_JOIN get() = api("/incident/join")
    @JvmStatic val REJECT_BOOT get() = api("/incident/reject-boot")
    @JvmStatic val REJECT_JOIN get() = api("/incident/reject-join")
    @JvmStatic val READ_PHOTO get() = api("/incident/read-photo")
    @JvmStatic val INCIDENT_RESULT get() = api("/incident/result")

    // notices, app version
    @JvmStatic val NOTICE_PAGE get() = api("/notice/page")
    @JvmStatic val APP_VERSION get() = api("/app/version")
}
