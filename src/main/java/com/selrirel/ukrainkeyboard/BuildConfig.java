package com.selrirel.ukrainkeyboard;

public final class BuildConfig {
   public static final String APPLICATION_ID = "com.ukrain.english.typing.keyboard.emoji.ukrain.language";
   public static final String BUILD_TYPE = "release";
   public static final boolean DEBUG = false;
   public static final String VERSION_NAME = "1.8";
   public static final int VERSION_CODE = 8;
}
