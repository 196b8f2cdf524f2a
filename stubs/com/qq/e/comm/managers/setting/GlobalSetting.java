// Stand-in for the ad SDK's global settings: it keeps the values it is given and returns them.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static int channel;
    private static int personalizedState;

    public static void setChannel(int channel) {
        GlobalSetting.channel = channel;
    }

    public static int getChannel() {
        return channel;
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static int getPersonalizedState() {
        return personalizedState;
    }
}
