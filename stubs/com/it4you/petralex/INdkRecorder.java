// Stand-in for the Petralex hearing-aid SDK (com.it4you.petralex, native, served by no registry):
// the recorder interface the app implements over Petralex2Bridge.
package com.it4you.petralex;

public interface INdkRecorder {
    double addMark();

    float[] getAllAmplitudes();

    Tick getCurrentTick();

    float[] getLastAmplitudes(int lastCount);

    boolean pauseRecorder();

    boolean resumeRecorder();

    boolean routeRecordToFile();

    String saveRecord();

    void setPath(String path);

    boolean startRecordToBuffer();

    boolean stopRecorder();
}
