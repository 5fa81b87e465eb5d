/*
 * Serializable pair of an image id and a checked flag; isCheck starts false.
 */
package photo.data;

import java.io.Serializable;

public class ImageSelectItem implements Serializable {
	public String imageId;
	private boolean isCheck;
	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}
	

	

}
