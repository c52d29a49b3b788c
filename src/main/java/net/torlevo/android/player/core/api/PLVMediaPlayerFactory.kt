/*
 * Chooses a player core for a data source by asking each provider found through ServiceLoader to
 * probe it and taking the one with the highest score. A core the caller already holds is reused
 * when its identifier matches the top provider's. With no provider, a no-op core is returned.
 */
package net.torlevo.android.player.core.api

import java.util.ServiceLoader

import net.torlevo.android.player.core.api.noop.PLVMediaPlayerNoOpCore
import net.torlevo.android.player.core.api.vo.PLVMediaDataSource

object PLVMediaPlayerFactory {

    private val coreProviders =
        ServiceLoader.load(IPLVMediaPlayerCoreProvider::class.java)

    /**
     * 检查 [core] 是否匹配 [source]
     */
    private fun isCoreMatching(core: IPLVMediaPlayerCore, source: PLVMediaDataSource): Boolean {
        val coreProvider = coreProviders.maxByOrNull { it?.probe(source) ?: 0f }
        return coreProvider?.coreIdentifier() == core.identifier()
    }

    /**
     * 根据 [dataSource] 自动选择匹配度最高的 [IPLVMediaPlayerCore]
     *
     * 若 [core] 仍是匹配度最高的核心则直接复用，否则创建新的核心
     */
    fun create(
        dataSource: PLVMediaDataSource,
        core: IPLVMediaPlayerCore? = null,
    ): IPLVMediaPlayerCore {
        if (core != null && isCoreMatching(core, dataSource)) {
            return core
        }
        // A null provider scores 0f. On equal scores, maxByOrNull keeps the first one in iteration
        // order, so this pick agrees with isCoreMatching.
        val coreProvider = coreProviders.maxByOrNull { it?.probe(dataSource) ?: 0f }
        return coreProvider?.provide() ?: PLVMediaPlayerNoOpCore()
    }

}
