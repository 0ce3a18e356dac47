// Replacement of the base mod bridazo's IndicatorInfo: what the antline indicators at some positions say.
package net.bridazo.common.sorted.antline.indicator;

public class IndicatorInfo {
    public final boolean hasIndicators;
    public final boolean allIndicatorsActivated;

    public IndicatorInfo(boolean hasIndicators, boolean allIndicatorsActivated) {
        this.hasIndicators = hasIndicators;
        this.allIndicatorsActivated = allIndicatorsActivated;
    }
}
