package com.telnevio.smartv3.ui.login

/** 中国大陆服务器地址 */
const val SERVER_CHINA_MAINLAND = "https://api.c.smartcloud.example/kotlinweb"

/** 欧美服务器地址 */
const val SERVER_EUROP_AMERICA = "https://api.eg.smartcloud.example/kotlinweb"

/** 亚太服务器地址 */
const val SERVER_ASIA_PACIFIC = "https://api.smartcloud.example/kotlinweb"
