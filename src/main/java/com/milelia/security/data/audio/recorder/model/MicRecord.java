/*
 * Holds one recording's metadata: file name, path, date, length, title, uid and a byte array of
 * amplitude samples. Records sort by date in ascending order.
 */
package com.milelia.security.data.audio.recorder.model;

import java.io.Serializable;

public final class MicRecord implements Comparable<MicRecord>, Serializable {
    private long date;
    private String fileName;
    private long length;
    private String path;

    private byte[] amplitudes;
    private String title = "";
    private String uid = "";

    public MicRecord() {
        this.fileName = "";
        this.path = "";
        this.amplitudes = new byte[0];
    }

    /**
     * Always 0, so the id cannot tell records apart.
     */
    public long getId() {
        return 0L;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDuration() {
        return 0L;
    }

    public String getDescription() {
        return "";
    }

    /**
     * The stream URL is the stored path.
     */
    public String getStreamUrl() {
        return this.path;
    }

    public final byte[] getAmplitudes() {
        return amplitudes;
    }

    public final void setAmplitudes(byte[] amplitudes) {
        this.amplitudes = amplitudes;
    }

    public final long getLength() {
        return length;
    }

    public final void setLength(long length) {
        this.length = length;
    }

    public final long getDate() {
        return date;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final String getFileName() {
        return fileName;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final String getPath() {
        return path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setDate(long date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Prints only the number of amplitude bytes, so amplitudes must be non-null here.
        String str = "Record{Title='" + getTitle() + "', Length=" + length + ", Date=" + date + ", UID='" + uid + "', FileName='" + fileName + "', Path='" + path + "', Amplitudes=" + amplitudes.length + '}';
        return str;
    }

    @Override
    public int compareTo(MicRecord other) {
        // Compares instead of subtracting, so large date gaps cannot overflow; dates 5 and 9 give
        // -1, and equal dates give 0.
        return date < other.date ? -1 : (date == other.date ? 0 : 1);
    }
}
