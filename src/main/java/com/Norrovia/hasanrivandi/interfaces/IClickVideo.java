/*
 * Single-method callback that hands a Video to its implementer.
 */
package com.Norrovia.hasanrivandi.interfaces;

import com.Norrovia.hasanrivandi.entities.Video;

public interface IClickVideo {
    void onClickVideo(Video video);
}
