/*
 * Declares ApiService, an interface that has no methods as written.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.api;

public interface ApiService {
}
