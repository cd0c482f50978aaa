// Stand-in for the Chivox speech-evaluation SDK (renamed): a session's extra, the recorded file.
package com.chivox.cube.output;

import java.io.File;

public class e {
    private final File file;

    public e(File file) {
        this.file = file;
    }

    public File a() {
        return file;
    }
}
