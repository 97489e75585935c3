package text

/** Text for an avatar drawn from a nickname: the last two characters (the whole name if shorter). */
object NameUtils {
    @JvmStatic
    fun shortName(name: String): String = if (name.length > 2) name.substring(name.length - 2) else name

    @JvmStatic
    fun getInitial(name: String): String = shortName(name)
}
