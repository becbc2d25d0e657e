/*
 * Lists stability levels in rising order, so ordinal runs from 0 for NONE to 3 for FULL.
 */
package unnamed;

/**
 * How firmly a ScaffoldingBlock stands, from NONE up to FULL.
 */
public enum Stability {
    NONE,
    UNSTABLE,
    PARTIAL,
    FULL;

    /**
     * Only FULL is stable.
     */
    public boolean isStable() {
        return this == FULL;
    }
}
