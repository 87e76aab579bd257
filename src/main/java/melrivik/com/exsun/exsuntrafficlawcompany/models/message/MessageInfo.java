/*
 * Models a paged message list response. The envelope holds a success flag, message, return code
 * and one ReturnValue page, which carries its page index, size, total count, total pages and a
 * list of DataList records. Each DataList holds one message's content, read flag, creator and
 * receiver ids and names, and create and receive times kept as strings. All three classes are
 * Serializable beans with no derived values, and TotalPages is stored as given rather than
 * computed from TotalCount and PageSize.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.models.message;

import java.io.Serializable;
import java.util.List;

public class MessageInfo implements Serializable {

	/**
	 * IsSuccess : true
	 * Msg : null
	 * ReturnCode : null
	 */

	private boolean IsSuccess;
	private String Msg;
	/**
	 * The field shares its name with the nested ReturnValue class. In a type position the bare
	 * name refers to that nested class.
	 */
	private ReturnValue ReturnValue;
	private String ReturnCode;

	public void setIsSuccess(boolean IsSuccess) {
		this.IsSuccess = IsSuccess;
	}

	public boolean getIsSuccess() {
		return IsSuccess;
	}

	public void setMsg(String Msg) {
		this.Msg = Msg;
	}

	public String getMsg() {
		return Msg;
	}

	public void setReturnValue(ReturnValue ReturnValue) {
		this.ReturnValue = ReturnValue;
	}

	public ReturnValue getReturnValue() {
		return ReturnValue;
	}

	public void setReturnCode(String ReturnCode) {
		this.ReturnCode = ReturnCode;
	}

	public String getReturnCode() {
		return ReturnCode;
	}

	public static class ReturnValue implements Serializable {
		/**
		 * PageIndex : 1
		 * PageSize : 15
		 * TotalCount : 9
		 * TotalPages : 1
		 */

		private int PageIndex;
		private int PageSize;
		private int TotalCount;
		/**
		 * In the sample, TotalCount 9 with PageSize 15 gives TotalPages 1, matching the ceiling of
		 * 9/15. These values are not cross-checked here, so a caller paging by TotalPages relies
		 * on the stored value.
		 */
		private int TotalPages;
		/**
		 * The field and its element type share the name DataList, and the list is null until
		 * setDataList is called.
		 */
		private List<DataList> DataList;

		public void setPageIndex(int PageIndex) {
			this.PageIndex = PageIndex;
		}

		public int getPageIndex() {
			return PageIndex;
		}

		public void setPageSize(int PageSize) {
			this.PageSize = PageSize;
		}

		public int getPageSize() {
			return PageSize;
		}

		public void setTotalCount(int TotalCount) {
			this.TotalCount = TotalCount;
		}

		public int getTotalCount() {
			return TotalCount;
		}

		public void setTotalPages(int TotalPages) {
			this.TotalPages = TotalPages;
		}

		public int getTotalPages() {
			return TotalPages;
		}

		public void setDataList(List<DataList> DataList) {
			this.DataList = DataList;
		}

		public List<DataList> getDataList() {
			return DataList;
		}

	}

	public static class DataList implements Serializable {
		/**
		 * Id : 1
		 * IsRead : false
		 * SendId : 2
		 * Content : 11
		 * CreateUserId : 1
		 * CreateName : 系统管理员
		 * CreateUserName : admin
		 * StrCreateTime : 2018-10-09 10:30:15
		 * StrReceiveTime : null
		 */

		private int Id;
		private int ReceiveUserId;
		private String ReceiveUserName;
		private String ReceiveName;
		/**
		 * IsRead is a primitive boolean that defaults to false, so a record never given this value
		 * reads as unread.
		 */
		private boolean IsRead;
		private int SendId;
		private String Content;
		private int CreateUserId;
		private String CreateName;
		private String CreateUserName;
		private String StrCreateTime;
		/**
		 * StrReceiveTime can be null, as in the sample, while StrCreateTime holds formatted text.
		 * Neither is parsed here.
		 */
		private String StrReceiveTime;

		public void setId(int Id) {
			this.Id = Id;
		}

		public int getId() {
			return Id;
		}

		public void setReceiveUserId(int ReceiveUserId) {
			this.ReceiveUserId = ReceiveUserId;
		}

		public int getReceiveUserId() {
			return ReceiveUserId;
		}

		public void setReceiveUserName(String ReceiveUserName) {
			this.ReceiveUserName = ReceiveUserName;
		}

		public String getReceiveUserName() {
			return ReceiveUserName;
		}

		public void setReceiveName(String ReceiveName) {
			this.ReceiveName = ReceiveName;
		}

		public String getReceiveName() {
			return ReceiveName;
		}

		public void setIsRead(boolean IsRead) {
			this.IsRead = IsRead;
		}

		public boolean getIsRead() {
			return IsRead;
		}

		public void setSendId(int SendId) {
			this.SendId = SendId;
		}

		public int getSendId() {
			return SendId;
		}

		public void setContent(String Content) {
			this.Content = Content;
		}

		public String getContent() {
			return Content;
		}

		public void setCreateUserId(int CreateUserId) {
			this.CreateUserId = CreateUserId;
		}

		public int getCreateUserId() {
			return CreateUserId;
		}

		public void setCreateName(String CreateName) {
			this.CreateName = CreateName;
		}

		public String getCreateName() {
			return CreateName;
		}

		public void setCreateUserName(String CreateUserName) {
			this.CreateUserName = CreateUserName;
		}

		public String getCreateUserName() {
			return CreateUserName;
		}

		public void setStrCreateTime(String StrCreateTime) {
			this.StrCreateTime = StrCreateTime;
		}

		public String getStrCreateTime() {
			return StrCreateTime;
		}

		public void setStrReceiveTime(String StrReceiveTime) {
			this.StrReceiveTime = StrReceiveTime;
		}

		public String getStrReceiveTime() {
			return StrReceiveTime;
		}

	}
}
