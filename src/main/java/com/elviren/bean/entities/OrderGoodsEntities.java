/*
 * Adds nothing to Result, so it carries only Code and Msg.
 */
package com.elviren.bean.entities;

public class OrderGoodsEntities extends Result {

}
