package com.belteria.common;

/**
 * Receives the photo taken after Tool.enterCamera. PipActivity calls it from onActivityResult with
 * the JPEG bytes, or null when the picture could not be read.
 */
public interface CameraListener {
	void onPhotoBack(byte[] photo);
}
