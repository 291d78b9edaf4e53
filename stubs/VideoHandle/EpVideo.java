// Stand-in for the EpMedia video-editing library (package VideoHandle): one input video and the
// edits EpEditor.exec applies to it (time range, crop, pictures drawn over it).
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String videoPath;
    float clipStart;
    float clipDuration = -1;
    float[] crop;
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    /** keeps duration seconds from start seconds */
    public EpVideo clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }

    /** keeps the width x height box whose top-left corner is (x, y), in source pixels */
    public EpVideo crop(float width, float height, float x, float y) {
        crop = new float[]{width, height, x, y};
        return this;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
