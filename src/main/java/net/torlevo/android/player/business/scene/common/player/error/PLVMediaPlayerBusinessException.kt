package net.torlevo.android.player.business.scene.common.player.error

/**
 * @className: PLVMediaPlayerBusinessException
 * @packageName: net.torlevo.android.player.business.scene.common.player.error
 * @description: 播放器业务错误类
 */
class PLVMediaPlayerBusinessException(
    val error: PLVMediaPlayerBusinessError,
    override val message: String? = null,
    e: Throwable? = null
) : Exception(
    "media player business error code[${error.code}], description[${error.description}], message[$message]",
    e
)
