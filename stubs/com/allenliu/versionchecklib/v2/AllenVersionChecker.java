// Stands in for CheckVersionLib v2's AllenVersionChecker: starts version-check missions and cancels those still running.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private final OkHttpClient client = new OkHttpClient();
    private final List<DownloadBuilder> missions = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public synchronized void addMission(DownloadBuilder mission) {
        missions.add(mission);
    }

    public synchronized void removeMission(DownloadBuilder mission) {
        missions.remove(mission);
    }

    /** Stops every request and download still running and closes their dialogs. */
    public void cancelAllMission() {
        List<DownloadBuilder> running;
        synchronized (this) {
            running = new ArrayList<>(missions);
            missions.clear();
        }
        for (DownloadBuilder mission : running) {
            mission.cancel();
        }
    }
}
