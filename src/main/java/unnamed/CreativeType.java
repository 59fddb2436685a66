package unnamed;

/***
 * 素材样式类型
 */
public interface CreativeType {

    /** 横向视频 */
    String horizontalVideoStyle = "horizontal_video";
    /** 竖向视频 */
    String verticalVideoStyle = "vertical_video";
    /** 小图 */
    String smallImageStyle = "small_image";
    /** 大图 */
    String bigImageStyle = "big_image";
    /** 3小图 */
    String threeImageStyle = "three_image";
    /** 其他 */
    String otherStyle = "other";
}
