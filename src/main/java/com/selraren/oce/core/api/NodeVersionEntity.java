/*
 * Comparable summary of one node version, as listed by Node.getVersions, without its content.
 */
package com.selraren.oce.core.api;

import java.io.Serializable;
import java.sql.Timestamp;

public interface NodeVersionEntity extends Comparable<NodeVersionEntity>, Serializable
{
    String getId();
    String getAuthorName();
    String getVersionName();
    Timestamp getCreateTime();
}
