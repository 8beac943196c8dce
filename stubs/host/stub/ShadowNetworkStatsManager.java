// Stand-in for the phone's network statistics service under Robolectric, which has none: a shadow of
// NetworkStatsManager that answers the app's two queries by summing the usage records that a run or
// a test adds with Phone.use (network type, uid, time, bytes). Registered in robolectric.properties.
package stub;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@Implements(NetworkStatsManager.class)
public class ShadowNetworkStatsManager {

    // One record: {network type, uid, time in ms, bytes}
    static final List<long[]> RECORDS = new ArrayList<>();

    // Bytes of one network type between start (inclusive) and end (exclusive); uid -1 counts every app.
    static long sum(int networkType, int uid, long start, long end) {
        long bytes = 0;
        for (long[] r : RECORDS) {
            if (r[0] == networkType && (uid == -1 || r[1] == uid) && r[2] >= start && r[2] < end) {
                bytes += r[3];
            }
        }
        return bytes;
    }

    static NetworkStats.Bucket bucket(int uid, long bytes) {
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        ReflectionHelpers.setField(bucket, "mUid", uid);
        ReflectionHelpers.setField(bucket, "mRxBytes", bytes);
        return bucket;
    }

    @Implementation
    protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime) {
        return bucket(-1, sum(networkType, -1, startTime, endTime));
    }

    @Implementation
    protected NetworkStats queryDetailsForUid(int networkType, String subscriberId, long startTime, long endTime, int uid) {
        NetworkStats stats = Shadow.newInstanceOf(NetworkStats.class);
        ShadowNetworkStats shadow = Shadow.extract(stats);
        long bytes = sum(networkType, uid, startTime, endTime);
        if (bytes > 0) {
            shadow.buckets.add(bucket(uid, bytes));
        }
        return stats;
    }
}
