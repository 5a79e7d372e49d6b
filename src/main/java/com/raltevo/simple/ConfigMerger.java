package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

/**
 * 配置合并工具类
 *
 * <p>合并规则：
 * <ul>
 *   <li>两者都为 null 时，返回空 Config</li>
 *   <li>defaultConfig 不为 null，则以其内容为基础构建新 Config</li>
 *   <li>userConfig 不为 null，则将其中的配置按各自的优先级插入</li>
 * </ul>
 */
public final class ConfigMerger {

    /**
     * 合并两个 Config
     *
     * @param userConfig 用户自定义配置
     * @param defaultConfig  默认配置（作为基础）
     * @return 合并后的新的配置
     */
    @NonNull
    public static Config merge(@Nullable Config userConfig, @Nullable Config defaultConfig) {
        // 如果两者都为 null，返回空 Config
        if (userConfig == null && defaultConfig == null) {
            return OptionsBundle.emptyBundle();
        }

        // 以 defaultConfig 为基础构建新 MutableConfig
        MutableOptionsBundle mutableConfig;
        if (defaultConfig != null) {
            // The user options below are inserted over this starting content, so an option present
            // in both configs is decided by insertOption.
            mutableConfig = MutableOptionsBundle.from(defaultConfig);
        } else {
            mutableConfig = MutableOptionsBundle.create();
        }

        // 将 userConfig 的配置按其优先级插入
        if (userConfig != null) {
            // This runs after the defaults are loaded. Each user option keeps the priority it had
            // in userConfig when it is inserted.
            for (Config.Option<?> option : userConfig.listOptions()) {
                // The unchecked cast is needed because insertOption takes an Option<Object> while
                // listOptions yields Option<?>. The value is read from the same option, so the
                // types agree.
                mutableConfig.insertOption(
                        (Config.Option<Object>) option,
                        userConfig.getOptionPriority(option),
                        userConfig.retrieveOption(option)
                );
            }
        }

        // 构建并返回不可变的 Config
        return OptionsBundle.from(mutableConfig);
    }
}
