/*
 * The role events a TYRUploadInfo can report: role creation, level up, joining a server, and exit.
 */
package com.tygrm.sdk.constan;

public enum UserUploadType {
    CREATE_ROLE, UPGRADE, JOIN_SERVER, EXIT
}
