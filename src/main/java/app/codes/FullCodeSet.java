/*
 * Implements both CodeSet and ExtraCodeSet with constant returns and no state, so every getter
 * gives the same value on every call. Each getCodeN returns N itself, covering 4 through 52 with
 * no gaps. Unlike BasicCodeSet, getCode47 to getCode52 return 47 to 52 rather than 36 to 41. The
 * defaults getFallbackCode, getDefaultCode and getOffsetCode are not overridden and return 0.
 * Methods are in no numeric order, so find them by name when editing.
 */
package app.codes;

public final class FullCodeSet implements CodeSet, ExtraCodeSet {
    /**
     * The argument is ignored, and the instance holds no fields.
     */
    public FullCodeSet(int i) {
    }

    /**
     * getCode36 to getCode46 satisfy ExtraCodeSet. BasicCodeSet does not implement that interface,
     * so it cannot be passed where an ExtraCodeSet is required, while this class can.
     */
    @Override
    public final int getCode38() {
        return 38;
    }

    @Override
    public final int getCode4() {
        return 4;
    }

    @Override
    public final int getCode5() {
        return 5;
    }

    @Override
    public final int getCode6() {
        return 6;
    }

    @Override
    public final int getCode7() {
        return 7;
    }

    @Override
    public final int getCode8() {
        return 8;
    }

    @Override
    public final int getCode9() {
        return 9;
    }

    @Override
    public final int getCode11() {
        return 11;
    }

    @Override
    public final int getCode12() {
        return 12;
    }

    @Override
    public final int getCode13() {
        return 13;
    }

    @Override
    public final int getCode14() {
        return 14;
    }

    @Override
    public final int getCode15() {
        return 15;
    }

    @Override
    public final int getCode16() {
        return 16;
    }

    @Override
    public final int getCode17() {
        return 17;
    }

    @Override
    public final int getCode18() {
        return 18;
    }

    @Override
    public final int getCode19() {
        return 19;
    }

    @Override
    public final int getCode20() {
        return 20;
    }

    @Override
    public final int getCode21() {
        return 21;
    }

    @Override
    public final int getCode22() {
        return 22;
    }

    @Override
    public final int getCode24() {
        return 24;
    }

    @Override
    public final int getCode25() {
        return 25;
    }

    @Override
    public final int getCode26() {
        return 26;
    }

    @Override
    public final int getCode27() {
        return 27;
    }

    @Override
    public final int getCode28() {
        return 28;
    }

    @Override
    public final int getCode29() {
        return 29;
    }

    @Override
    public final int getCode30() {
        return 30;
    }

    @Override
    public final int getCode31() {
        return 31;
    }

    @Override
    public final int getCode32() {
        return 32;
    }

    @Override
    public final int getCode33() {
        return 33;
    }

    @Override
    public final int getCode34() {
        return 34;
    }

    /**
     * Returns 49, where BasicCodeSet returns 38 for the same method. The two sets differ for
     * getCode47 to getCode52 and agree on every other CodeSet getter, defaults included.
     */
    @Override
    public final int getCode49() {
        return 49;
    }

    @Override
    public final int getCode50() {
        return 50;
    }

    @Override
    public final int getCode52() {
        return 52;
    }

    /**
     * pause, reset, release and stop do nothing, so they never change any returned code and may be
     * called in any order.
     */
    @Override
    public final void pause() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final int getCode35() {
        return 35;
    }

    @Override
    public final int getCode10() {
        return 10;
    }

    @Override
    public final int getCode46() {
        return 46;
    }

    @Override
    public final int getCode47() {
        return 47;
    }

    @Override
    public final int getCode23() {
        return 23;
    }

    @Override
    public final int getCode41() {
        return 41;
    }

    @Override
    public final int getCode39() {
        return 39;
    }

    @Override
    public final int getCode51() {
        return 51;
    }

    @Override
    public final int getCode40() {
        return 40;
    }

    @Override
    public final int getCode36() {
        return 36;
    }

    @Override
    public final int getCode44() {
        return 44;
    }

    @Override
    public final int getCode45() {
        return 45;
    }

    @Override
    public final int getCode48() {
        return 48;
    }

    @Override
    public final int getCode43() {
        return 43;
    }

    @Override
    public final int getCode42() {
        return 42;
    }

    @Override
    public final int getCode37() {
        return 37;
    }
}
