// Stand-in for the buckets a phone's NetworkStats hands out, under Robolectric: the shadow holds the
// buckets that ShadowNetworkStatsManager computed and copies them out one by one.
package stub;

import android.app.usage.NetworkStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@Implements(NetworkStats.class)
public class ShadowNetworkStats {

    final List<NetworkStats.Bucket> buckets = new ArrayList<>();
    private int next;

    @Implementation
    protected boolean hasNextBucket() {
        return next < buckets.size();
    }

    @Implementation
    protected boolean getNextBucket(NetworkStats.Bucket bucket) {
        if (!hasNextBucket()) {
            return false;
        }
        NetworkStats.Bucket from = buckets.get(next++);
        ReflectionHelpers.setField(bucket, "mUid", from.getUid());
        ReflectionHelpers.setField(bucket, "mRxBytes", from.getRxBytes());
        return true;
    }
}
