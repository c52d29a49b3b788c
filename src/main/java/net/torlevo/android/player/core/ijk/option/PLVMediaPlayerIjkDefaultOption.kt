/*
 * Fills an option storage with a fixed set of default player, format and codec options for the ijk
 * player. Each pair is built in a map and written into the storage as a PLVMediaPlayerOption whose
 * value is always a string.
 */
package net.torlevo.android.player.core.ijk.option

import net.torlevo.android.player.core.api.option.PLVMediaPlayerOption
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionStorage

internal fun setupDefaultOption(storage: PLVMediaPlayerOptionStorage) {
    // Numbers are turned into text because each option value is stored as a string. For example,
    // the timeout entry evaluates 30 * 1000 * 1000 to "30000000".
    mapOf(
        // 画面像素格式 RV32
        PLVMediaPlayerOptionEnum.playerOption("overlay-format") to 842225234.toString(),
        // 启用变速播放声音处理
        PLVMediaPlayerOptionEnum.playerOption("soundtouch") to 1.toString(),
        // 拖动到第 0 帧时强制改为第 1 帧
        PLVMediaPlayerOptionEnum.playerOption("force-seek-zeroth-to-first") to 1.toString(),
        // 丢帧
        PLVMediaPlayerOptionEnum.playerOption("framedrop") to 1.toString(),
        // 通配符
        PLVMediaPlayerOptionEnum.formatOption("allowed_extensions") to "ALL",
        // 打开失败最大重试次数
        PLVMediaPlayerOptionEnum.formatOption("max_open_fail") to 10.toString(),
        // 网络中断重连
        PLVMediaPlayerOptionEnum.formatOption("reconnect") to 1.toString(),
        // 建立连接超时时间
        PLVMediaPlayerOptionEnum.formatOption("timeout") to (30 * 1000 * 1000).toString(),
        // 每次网络链接都去读取 DNS ，而不是缓存
        PLVMediaPlayerOptionEnum.formatOption("dns_cache_clear") to 1.toString(),
        // 跳过非参考帧环路滤波调整图像画质和解码速度
        PLVMediaPlayerOptionEnum.codecOption("skip_loop_filter") to 8.toString(),
    ).forEach {
        // The option object carries the same key it is stored under, next to its string value.
        storage.set(it.key, PLVMediaPlayerOption(it.key, value = it.value))
    }
}
