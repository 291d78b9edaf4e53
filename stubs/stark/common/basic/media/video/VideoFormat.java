// Stand-in for the stark framework's video format bean (not served by any registry); the code uses
// none of its members.
package stark.common.basic.media.video;

public class VideoFormat {
}
