/*
 * Empty class with no fields or methods; it carries no request data of its own.
 */
package ink.woda.laotie.bean;

public class ReqBean {
}
