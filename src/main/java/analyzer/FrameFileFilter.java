/*
 * Filters file names, accepting those that begin with "frame_" immediately followed by frameId;
 * the directory argument is not consulted.
 */
package analyzer;

import androidx.camera.core.StringBuilderFactory;

import java.io.File;
import java.io.FilenameFilter;

public final class FrameFileFilter implements FilenameFilter {

  public final String frameId;

  public FrameFileFilter(String frameId) {
    this.frameId = frameId;
  }

  @Override
  public boolean accept(File dir, String s) {
    return s.startsWith(StringBuilderFactory.create("frame_").append(frameId).toString());
  }
}
