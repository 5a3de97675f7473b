package com.bravanix.ad.mds.ben

/**
 * 广告ID
 * @property banner List<String>
 * @property videos List<String>
 * @property kaiping List<String>
 * @property chapins List<String>
 */
data class Ids(
    val chapins: List<String>,
    val kaiping: List<String>,
    val videos: List<String>,
   var banner: List<String>
)
