/*
 * Serializable record for one picked image or video, carrying its local, thumbnail, processed and
 * server paths plus video fields. Equality depends only on imagePath, so list lookups such as
 * contains or remove match items by local path.
 */
package photo.data;

import java.io.Serializable;

/** 
 * 图片实体类
 */  
public class ImageItem  implements Serializable {
	public String imageId;
	public String thumbnailPath;  //缩略图url
	private String videoTrimmerPath;

	public String imagePath;  //原图url/本地图片地址
	private String imagePathInServer;//服务器上的地址
	private String dirName;//图片所在文件夹名称
	private String thumbnailPathInServer;//服务器上的缩略图地址
	public String imageSmall;//图片处理后路径

	/**
	 * isVedio, videoDuration, time and duration are public fields with no accessors in this class.
	 */
	public boolean isVedio;
	public String videoDuration;
	public long time;
	public long duration;
	public String getImagePathInServer() {
		return imagePathInServer;
	}
	public void setImagePathInServer(String imagePathInServer) {
		this.imagePathInServer = imagePathInServer;
	}

	public  ImageItem(){};

	/**
	 * Leaves dirName, thumbnailPathInServer, imageSmall, videoTrimmerPath and the video fields at
	 * their defaults.
	 */
	public ImageItem(String imageId,String thumbnailPath,String imagePath,String imagePathInServer){
		this.imageId = imageId;
		this.thumbnailPath  = thumbnailPath;
		this.imagePath  = imagePath;
		this.imagePathInServer  = imagePathInServer;
	}
	public String getDirName() {
		return dirName;
	}
	public void setDirName(String dirName) {
		this.dirName = dirName;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public String getImageSmall() {
		return imageSmall;
	}

	public void setImageSmall(String imageSmall) {
		this.imageSmall = imageSmall;
	}

	public String getThumbnailPathInServer() {
		return thumbnailPathInServer;
	}

	public void setThumbnailPathInServer(String thumbnailPathInServer) {
		this.thumbnailPathInServer = thumbnailPathInServer;
	}

	//判断二个对象是否相等
	public boolean equals(Object obj) {
		// Two items are equal only when both imagePath values are non-null and equal, so an item
		// without an imagePath equals nothing, not even itself.
		ImageItem image=(ImageItem)obj;
		if(this.imagePath!=null&&image.getImagePath()!=null){
			return  this.getImagePath().equals(image.getImagePath());
		}
		return false;
	}

	public String getVideoTrimmerPath() {
		return videoTrimmerPath;
	}

	public void setVideoTrimmerPath(String videoTrimmerPath) {
		this.videoTrimmerPath = videoTrimmerPath;
	}
}
