/*
 * The two block-breaking shapes that each DrillBitItem is assigned one of.
 */
package net.talrabex.undergroundunlimited.item.custom;

public enum MiningPattern {
    AREA_3X3,
    BOREHOLE_1X1
}
