// Stand-in for the video player SDK: a video source given by its id, play auth and region.
package com.aliyun.player.source;

public class VidAuth {
    private String vid, playAuth, region;

    public String getVid() { return vid; }
    public void setVid(String vid) { this.vid = vid; }
    public String getPlayAuth() { return playAuth; }
    public void setPlayAuth(String playAuth) { this.playAuth = playAuth; }
    public String getRegion() { return region; }
    public void setRegion(String region) { this.region = region; }
}
