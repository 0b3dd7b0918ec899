/*
 * Reads a whole input stream as comma-separated lines and flattens every field into one list,
 * without keeping record boundaries.
 */
package org.brinotra.mobile.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileManager {

    InputStream inputStream;

    public FileManager(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    /**
     * Each line is split on commas, so the text "a,b" followed by a line "c" gives [a, b, c].
     * String.split drops trailing empty fields, so "a,," yields [a]. The stream is closed in every
     * case, so each instance can be read only once, and I/O errors are rethrown as
     * RuntimeException.
     */
    public List read() {
        List resultList = new ArrayList();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            String csvLine;
            while ((csvLine = reader.readLine()) != null) {
                String[] row = csvLine.split(",");
                for (String token : row) {
                    resultList.add(token);
                }
            }
        } catch (IOException ex) {
            throw new RuntimeException("Error in reading CSV file: " + ex);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                throw new RuntimeException("Error while closing input stream: " + e);
            }
        }
        return resultList;
    }
}
