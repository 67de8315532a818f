package com.zendenex.zendenex.easypermission;

/**
 * 单个权限的申请结果
 */
public enum GrantResult {
    /** 已授权 */
    GRANT,
    /** 被拒绝 */
    DENIED,
    /** 被拒绝且不再询问 */
    IGNORE
}
