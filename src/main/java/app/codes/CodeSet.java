/*
 * Declares a contract of int code getters plus the reset, stop, release and pause lifecycle calls,
 * and leaves the values to implementations.
 */
package app.codes;

public interface CodeSet {
    int getCode4();

    int getCode5();

    int getCode6();

    int getCode7();

    int getCode8();

    int getCode9();

    int getCode10();

    int getCode11();

    int getCode12();

    int getCode13();

    int getCode14();

    int getCode15();

    int getCode16();

    int getCode17();

    int getCode18();

    int getCode19();

    int getCode20();

    int getCode21();

    int getCode22();

    int getCode23();

    int getCode24();

    int getCode25();

    /**
     * Defaults to 0. Neither BasicCodeSet nor FullCodeSet overrides it, so both return 0.
     */
    default int getFallbackCode() {
        return 0;
    }

    int getCode26();

    int getCode27();

    int getCode28();

    int getCode29();

    int getCode30();

    int getCode31();

    int getCode32();

    int getCode33();

    int getCode34();

    int getCode35();

    /**
     * Also defaults to 0, so without an override its result cannot be told apart from
     * getFallbackCode.
     */
    default int getDefaultCode() {
        return 0;
    }

    void reset();

    void stop();

    void release();

    int getCode47();

    int getCode48();

    int getCode49();

    int getCode50();

    int getCode51();

    int getCode52();

    void pause();
}
