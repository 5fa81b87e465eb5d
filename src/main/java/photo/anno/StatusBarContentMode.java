package photo.anno;

/**
 * 状态栏的内容模式
 */
public @interface StatusBarContentMode {
    /**
     * 浅色字体模式(白色字体)
     */
    int lightMode = 0;

    /**
     * 深色字体模式(黑色字体)
     */
    int darkMode = 1;
}
