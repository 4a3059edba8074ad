/*
 * Stand-in for the fr.quentinklein.slt location tracker library, which no registry serves here:
 * the settings that FDLocationService sets, and nothing more.
 */
package fr.quentinklein.slt;

/**
 * Which location providers a LocationTracker listens to, and how often it asks for a fix.
 */
public class TrackerSettings {

    boolean useGPS;

    boolean useNetwork;

    boolean usePassive;

    long timeBetweenUpdates;

    float metersBetweenUpdates;

    public TrackerSettings setUseGPS(boolean useGPS) {
        this.useGPS = useGPS;
        return this;
    }

    public TrackerSettings setUseNetwork(boolean useNetwork) {
        this.useNetwork = useNetwork;
        return this;
    }

    public TrackerSettings setUsePassive(boolean usePassive) {
        this.usePassive = usePassive;
        return this;
    }

    public TrackerSettings setTimeBetweenUpdates(long timeBetweenUpdates) {
        this.timeBetweenUpdates = timeBetweenUpdates;
        return this;
    }

    public TrackerSettings setMetersBetweenUpdates(float metersBetweenUpdates) {
        this.metersBetweenUpdates = metersBetweenUpdates;
        return this;
    }
}
