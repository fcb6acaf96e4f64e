/*
 * A callback interface that hands a single Video to its implementer through onClickVideo.
 */
package com.lanrano.khoshnevi30.interfaces;

import com.lanrano.khoshnevi30.entities.Video;

public interface IClickVideo {
    void onClickVideo(Video video);
}
