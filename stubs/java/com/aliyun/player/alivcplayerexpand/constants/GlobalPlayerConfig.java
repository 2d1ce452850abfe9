// Stand-in for the video player SDK's demo module: the region that video sources are played from.
package com.aliyun.player.alivcplayerexpand.constants;

public class GlobalPlayerConfig {
    public static String mRegion = "cn-shanghai";
}
