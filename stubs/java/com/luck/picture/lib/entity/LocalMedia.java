package com.luck.picture.lib.entity;

/**
 * Stand-in for the picture selector library: one picked picture. The stand-in picker copies the
 * picture into the app's cache, so path, real path and cut path all name that copy.
 */
public class LocalMedia {
    private final String path;
    private final String mimeType;
    private final long size;
    private int width;
    private int height;

    public LocalMedia(String path, String mimeType, long size) {
        this.path = path;
        this.mimeType = mimeType;
        this.size = size;
    }

    public String getPath() { return path; }
    public String getRealPath() { return path; }
    public String getCutPath() { return path; }
    public String getCompressPath() { return null; }
    public String getOriginalPath() { return path; }
    public String getAndroidQToPath() { return path; }
    public String getMimeType() { return mimeType; }
    public long getSize() { return size; }
    public boolean isCut() { return false; }
    public boolean isCompressed() { return false; }
    public boolean isOriginal() { return true; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
}
