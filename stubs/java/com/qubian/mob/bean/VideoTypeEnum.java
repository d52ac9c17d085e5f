// Stand-in for the Qubian ad SDK's VideoTypeEnum: only a parameter type, since no content video
// ever plays.
package com.qubian.mob.bean;

public enum VideoTypeEnum {
}
