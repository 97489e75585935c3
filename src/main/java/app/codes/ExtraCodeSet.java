/*
 * Declares code getters 36 through 46 separately from CodeSet, plus getOffsetCode, which returns 0
 * unless overridden.
 */
package app.codes;

public interface ExtraCodeSet {
    int getCode36();

    int getCode37();

    int getCode38();

    int getCode39();

    int getCode40();

    int getCode41();

    int getCode42();

    int getCode43();

    int getCode44();

    int getCode45();

    int getCode46();

    default int getOffsetCode() {
        return 0;
    }
}
