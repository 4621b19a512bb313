// Stand-in for the Petralex hearing-aid SDK (com.it4you.petralex, native, served by no registry):
// the level and length of the running record, filled by Petralex2Bridge.nativeUpdateTick.
package com.it4you.petralex;

public class Tick {
    float stick;
    double duration;

    /** Current input level, 0..1. */
    public float getStick() {
        return stick;
    }

    /** Recorded length in milliseconds. */
    public double getDuration() {
        return duration;
    }
}
