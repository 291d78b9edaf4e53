// Stand-in for the EpMedia video-editing library (package VideoHandle, not served by any registry):
// each edit runs Debian's ffmpeg program (ffmpeg and ffprobe on the PATH) on a worker thread;
// progress (from ffmpeg's -progress report), success and failure reach the listener on the main
// thread. Outputs are re-encoded in H.264/AAC (.webm: its own codecs).
package VideoHandle;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EpEditor {
    private static final String TAG = "EpEditor";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public enum PTS {VIDEO, AUDIO, ALL}

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** the video's time range, crop box and pictures drawn over it, in that order */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        start(option.outPath, listener, cmd -> {
            addInput(cmd, video);
            String last = "[0:v]";
            StringBuilder graph = new StringBuilder();
            if (video.crop != null) {
                // even sizes (H.264 4:2:0 needs them), box kept inside the frame
                graph.append(last).append("crop=w='2*trunc(min(").append(num(video.crop[0])).append(",iw)/2)'")
                        .append(":h='2*trunc(min(").append(num(video.crop[1])).append(",ih)/2)'")
                        .append(":x='max(0,min(").append(num(video.crop[2])).append(",iw-ow))'")
                        .append(":y='max(0,min(").append(num(video.crop[3])).append(",ih-oh))'[c]");
                last = "[c]";
            }
            for (int i = 0; i < video.draws.size(); i++) {
                EpDraw draw = video.draws.get(i);
                cmd.add("-i");
                cmd.add(draw.picPath);
                if (graph.length() > 0) {
                    graph.append(';');
                }
                graph.append('[').append(i + 1).append(":v]scale=").append(num(draw.width)).append(':').append(num(draw.height));
                if (draw.rotate != 0) {
                    String a = draw.rotate + "*PI/180";
                    graph.append(",rotate=").append(a).append(":c=none:ow=rotw(").append(a).append("):oh=roth(").append(a).append(')');
                }
                graph.append("[d").append(i).append("];").append(last).append("[d").append(i).append("]overlay=")
                        .append(draw.x).append(':').append(draw.y).append("[o").append(i).append(']');
                last = "[o" + i + "]";
            }
            if (graph.length() > 0) {
                cmd.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", last));
            } else {
                cmd.addAll(Arrays.asList("-map", "0:v"));
            }
            cmd.addAll(Arrays.asList("-map", "0:a?"));
            return length(video);
        });
    }

    /** the videos one after another, each fitted (letterboxed) into the first one's frame size and rate */
    public static void merge(List<EpVideo> videos, OutputOption option, OnEditorListener listener) {
        start(option.outPath, listener, cmd -> {
            String[] size = probe(videos.get(0).videoPath, "v:0", "stream=width,height,r_frame_rate").split(",");
            int w = Integer.parseInt(size[0].trim()) / 2 * 2;
            int h = Integer.parseInt(size[1].trim()) / 2 * 2;
            boolean anyAudio = false;
            boolean[] audio = new boolean[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                audio[i] = hasAudio(videos.get(i).videoPath);
                anyAudio |= audio[i];
            }
            double seconds = 0;
            StringBuilder graph = new StringBuilder();
            StringBuilder concat = new StringBuilder();
            for (int i = 0; i < videos.size(); i++) {
                EpVideo video = videos.get(i);
                addInput(cmd, video);
                double length = length(video);
                seconds += length;
                graph.append('[').append(i).append(":v]scale=").append(w).append(':').append(h)
                        .append(":force_original_aspect_ratio=decrease,pad=").append(w).append(':').append(h)
                        .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=").append(size[2].trim()).append("[v").append(i).append("];");
                concat.append("[v").append(i).append(']');
                if (anyAudio) {
                    // a clip without sound gets silence of its own length
                    graph.append(audio[i] ? "[" + i + ":a]" : "anullsrc=d=" + length + ",")
                            .append("aformat=sample_rates=44100:channel_layouts=stereo[a").append(i).append("];");
                    concat.append("[a").append(i).append(']');
                }
            }
            graph.append(concat).append("concat=n=").append(videos.size()).append(":v=1:a=").append(anyAudio ? 1 : 0).append("[v]");
            if (anyAudio) {
                graph.append("[a]");
            }
            cmd.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
            if (anyAudio) {
                cmd.addAll(Arrays.asList("-map", "[a]"));
            }
            return seconds;
        });
    }

    /** plays the video (vr) and the sound (ar) backwards; a video without sound needs none */
    public static void reverse(String videoin, String out, boolean vr, boolean ar, OnEditorListener listener) {
        start(out, listener, cmd -> {
            cmd.addAll(Arrays.asList("-i", videoin));
            boolean reverseAudio = ar && hasAudio(videoin);
            String graph = (vr ? "[0:v]reverse[v]" : "") + (vr && reverseAudio ? ";" : "") + (reverseAudio ? "[0:a]areverse[a]" : "");
            if (!graph.isEmpty()) {
                cmd.addAll(Arrays.asList("-filter_complex", graph));
            }
            cmd.addAll(Arrays.asList("-map", vr ? "[v]" : "0:v", "-map", reverseAudio ? "[a]" : "0:a?"));
            return duration(videoin);
        });
    }

    /** plays times (0.25 to 4) as fast: PTS.ALL both streams, VIDEO only the picture, AUDIO only the sound */
    public static void changePTS(String videoin, String out, float times, PTS pts, OnEditorListener listener) {
        if (times < 0.25f || times > 4f) {
            MAIN.post(listener::onFailure);
            return;
        }
        start(out, listener, cmd -> {
            cmd.addAll(Arrays.asList("-i", videoin));
            boolean video = pts != PTS.AUDIO;
            boolean audio = pts != PTS.VIDEO && hasAudio(videoin);
            StringBuilder graph = new StringBuilder();
            if (video) {
                graph.append("[0:v]setpts=").append(1 / times).append("*PTS[v]");
            }
            if (audio) {
                // atempo takes 0.5 to 2 per step
                graph.append(video ? ";" : "").append("[0:a]");
                float rest = times;
                for (; rest < 0.5f; rest /= 0.5f) {
                    graph.append("atempo=0.5,");
                }
                for (; rest > 2f; rest /= 2f) {
                    graph.append("atempo=2.0,");
                }
                graph.append("atempo=").append(rest).append("[a]");
            }
            cmd.addAll(Arrays.asList("-filter_complex", graph.toString()));
            cmd.addAll(video ? Arrays.asList("-map", "[v]") : Arrays.asList("-vn"));
            cmd.addAll(audio ? Arrays.asList("-map", "[a]") : Arrays.asList("-an"));
            return duration(videoin) / times;
        });
    }

    private interface Command {
        /** adds the inputs, filters and maps; returns the output's length in seconds */
        double build(List<String> cmd) throws Exception;
    }

    private static void start(String out, OnEditorListener listener, Command command) {
        new Thread(() -> {
            boolean ok = false;
            try {
                List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-v", "error", "-nostats", "-progress", "pipe:1"));
                double seconds = command.build(cmd);
                if (!out.toLowerCase().endsWith(".webm")) {
                    cmd.addAll(Arrays.asList("-c:v", "libx264", "-c:a", "aac"));
                }
                cmd.addAll(Arrays.asList("-preset", "superfast", "-pix_fmt", "yuv420p", out));
                File parent = new File(out).getAbsoluteFile().getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                ok = ffmpeg(cmd, seconds, listener);
            } catch (Exception e) {
                Log.e(TAG, "edit failed: " + e);
            }
            if (ok) {
                MAIN.post(() -> {
                    listener.onProgress(1f);
                    listener.onSuccess();
                });
            } else {
                MAIN.post(listener::onFailure);
            }
        }, TAG).start();
    }

    private static boolean ffmpeg(List<String> cmd, double seconds, OnEditorListener listener) throws Exception {
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder errors = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("out_time_us=") && seconds > 0) {
                    try {
                        float progress = (float) Math.min(1, Long.parseLong(line.substring(12)) / (seconds * 1e6));
                        if (progress >= 0) {
                            MAIN.post(() -> listener.onProgress(progress));
                        }
                    } catch (NumberFormatException ignored) {
                        // "N/A" before the first frame
                    }
                } else if (!line.contains("=")) {
                    errors.append(line).append('\n');
                }
            }
        }
        int code = process.waitFor();
        if (code != 0) {
            Log.e(TAG, String.join(" ", cmd) + " -> exit " + code + "\n" + errors);
        }
        return code == 0;
    }

    private static void addInput(List<String> cmd, EpVideo video) {
        if (video.clipDuration >= 0) {
            cmd.addAll(Arrays.asList("-ss", num(video.clipStart), "-t", num(video.clipDuration)));
        }
        cmd.addAll(Arrays.asList("-i", video.videoPath));
    }

    private static double length(EpVideo video) throws Exception {
        return video.clipDuration >= 0 ? video.clipDuration : duration(video.videoPath) - video.clipStart;
    }

    private static double duration(String path) throws Exception {
        try {
            return Double.parseDouble(probe(path, null, "format=duration"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean hasAudio(String path) throws Exception {
        return !probe(path, "a", "stream=index").isEmpty();
    }

    /** ffprobe's answer for the entries of the selected streams, as "a,b" */
    private static String probe(String path, String streams, String entries) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        if (streams != null) {
            cmd.addAll(Arrays.asList("-select_streams", streams));
        }
        cmd.addAll(Arrays.asList("-show_entries", entries, "-of", "csv=p=0", path));
        Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                out.append(out.length() > 0 ? "\n" : "").append(line.trim());
            }
        }
        process.waitFor();
        return out.toString();
    }

    private static String num(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
