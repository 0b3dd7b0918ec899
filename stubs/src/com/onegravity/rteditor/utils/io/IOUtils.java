// Stand-in for the rich-text editor's IOUtils: reads a Reader to its end.
package com.onegravity.rteditor.utils.io;

import java.io.IOException;
import java.io.Reader;

public class IOUtils {
    public static String toString(Reader input) throws IOException {
        StringBuilder out = new StringBuilder();
        char[] buffer = new char[4096];
        for (int n; (n = input.read(buffer)) != -1; ) out.append(buffer, 0, n);
        return out.toString();
    }
}
