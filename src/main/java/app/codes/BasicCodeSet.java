/*
 * Supplies a fixed integer for each CodeSet getter and keeps no state. Every getter returns a
 * constant and the lifecycle methods do nothing, so results never change across calls or after
 * reset, stop, pause or release. Most getters return the number in their own name, but getCode47
 * through getCode52 return 36 through 41. getFallbackCode and getDefaultCode are not overridden,
 * so they return the interface's 0.
 */
package app.codes;

public final class BasicCodeSet implements CodeSet {
    /**
     * The int argument is neither stored nor read, so any value builds the same object.
     */
    public BasicCodeSet(int i) {
    }

    @Override
    public final int getCode10() {
        return 10;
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
    public final int getCode4() {
        return 4;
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
    public final int getCode5() {
        return 5;
    }

    @Override
    public final int getCode25() {
        return 25;
    }

    @Override
    public final int getCode17() {
        return 17;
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
    public final int getCode15() {
        return 15;
    }

    @Override
    public final int getCode18() {
        return 18;
    }

    @Override
    public final int getCode16() {
        return 16;
    }

    @Override
    public final int getCode28() {
        return 28;
    }

    @Override
    public final int getCode24() {
        return 24;
    }

    @Override
    public final int getCode22() {
        return 22;
    }

    @Override
    public final int getCode23() {
        return 23;
    }

    @Override
    public final int getCode29() {
        return 29;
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
    public final int getCode34() {
        return 34;
    }

    @Override
    public final int getCode6() {
        return 6;
    }

    @Override
    public final int getCode33() {
        return 33;
    }

    /**
     * stop, pause, release and reset are empty, so calling them in any order, any number of times,
     * has no effect on the codes returned.
     */
    @Override
    public final void stop() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final int getCode35() {
        return 35;
    }

    /**
     * Returns 39, eleven below the 50 in its name. getCode47 to getCode52 all follow this offset,
     * so 47 maps to 36 and 52 maps to 41.
     */
    @Override
    public final int getCode50() {
        return 39;
    }

    /**
     * Returns 37, the same value FullCodeSet gives from getCode37, so the two code sets are not
     * interchangeable for this group of getters.
     */
    @Override
    public final int getCode48() {
        return 37;
    }

    @Override
    public final int getCode52() {
        return 41;
    }

    @Override
    public final int getCode49() {
        return 38;
    }

    @Override
    public final int getCode47() {
        return 36;
    }

    @Override
    public final int getCode51() {
        return 40;
    }
}
