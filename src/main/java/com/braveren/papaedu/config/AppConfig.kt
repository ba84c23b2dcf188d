package com.braveren.papaedu.config

import com.braveren.papaedu.bean.AdvBean
import com.braveren.papaedu.bean.CategoriesBean
import com.braveren.papaedu.bean.HistoryMessageBean
import com.braveren.papaedu.bean.TrainConfigBean

/**
 * The app's shared state and constants, read and written from Java and Kotlin.
 */
object AppConfig {

    // 颜色
    const val GREEN_COLOR = 0xFF20A84C.toInt()
    const val TEXT_COLOR = 0xFF333333.toInt()
    const val TEXT_DARK_COLOR = 0xFF333333.toInt()
    const val TEXT_MEDIUM_COLOR = 0xFF666666.toInt()
    const val TEXT_LIGHT_COLOR = 0xFF999999.toInt()

    // 网页地址, set from the menu the server sends (command names in the comments); empty until then.
    @JvmField var USER_AGREEMENT_URL: String = ""      // user_agreement_url
    @JvmField var SERVICE_AGREEMENT_URL: String = ""   // server_terms_url
    @JvmField var PRIVATE_URL: String = ""             // privacy_policy_url
    @JvmField var PRIVACY_SUMMARY_URL: String = ""     // privacy_protect_url
    @JvmField var ABOUT_US_URL: String = ""            // about_us_url
    @JvmField var THIRD_PARTY_SDK_LIST_URL: String = "" // third_sdk_url
    @JvmField var PERMISSION_LIST_URL: String = ""     // permission_url
    @JvmField var DEAL_URL: String = ""

    // Share page formats, filled in with String.format.
    @JvmField var SKU_SHARE_URL: String = ""           // sku_share_url: spu id, sku id
    @JvmField var EXCELLENT_SHARE_URL: String = ""     // course_share_url: course id
    @JvmField var MATERIAL_SHARE_URL: String = ""      // material_share_url: id
    @JvmField var COMMUNITY_GROUP_SHARE_URL: String = "" // community_group_share_url: id
    @JvmField var ad_mini_program_path: String = ""    // ad_mini_program_path: category id

    // 小程序, from the encrypted live config
    @JvmField var miniProgramAppId: String = ""
    @JvmField var miniProgramJumpType: Int = 0
    @JvmField var miniProgramJumpPath: String = ""

    // 登录状态: true while no user is logged in.
    @JvmField var needLogin: Boolean = true
    @JvmField var cachedAccessToken: String = ""
    @JvmField var tokenType: String = ""

    // 腾讯云 app ids: TRTC (live) and VOD
    @JvmField var trtcAppId: Int = 0
    @JvmField var vodAppId: Int = 0

    // Answers to the "not on wifi" questions, kept while the process lives.
    @JvmField var mobileDownloadAccepted: Boolean = false
    @JvmField var mobilePlayAccepted: Boolean = false
    @JvmField var allowNonWifiDownload: Boolean = false
    @JvmField var allowMobileNetworkPlay: Boolean = false

    @JvmField var isOfflineMode: Boolean = false
    @JvmField var todayShared: Boolean = false
    @JvmField var isUpgradeChecked: Boolean = false

    /** Server time minus local time, in seconds. */
    @JvmField var serverTimeOffsetSeconds: Long = 0L

    @JvmField var categoryList: MutableList<CategoriesBean>? = null
    @JvmField var cartCount: Int = 0
    @JvmField var historyMessage: HistoryMessageBean? = null
    @JvmField var trainConfig: TrainConfigBean? = null
    @JvmField var detailAdvert: AdvBean? = null
}
