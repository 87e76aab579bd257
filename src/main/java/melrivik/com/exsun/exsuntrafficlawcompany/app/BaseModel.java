package melrivik.com.exsun.exsuntrafficlawcompany.app;

/**
 * 接口返回的公共外壳 : the same envelope as myDir.models.BaseModel, under the name these models import
 */
public class BaseModel extends melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.BaseModel {
}
