<%@ include file="head.jspf" %>
<h3><bean:message key="oce.label.document.create" locale="oce.locale"/></h3>
<html:errors locale="oce.locale"/>
<html:form action="/createDocument" method="post">
	<bean:message key="oce.label.document.title" locale="oce.locale"/> <html:text property="title" size="60"/><br/>
	<bean:message key="oce.label.document.category" locale="oce.locale"/> <select name="category">${CategoryCollection.getOptionSet(pageContext.session).toHtml()}</select>
	<bean:message key="oce.label.document.group" locale="oce.locale"/> <select name="groupName">${DocumentGroupCollection.getOptionSet(pageContext.session).toHtml()}</select><br/>
	<label><input type="checkbox" name="openForEditing" checked/><bean:message key="oce.label.document.openForEditing" locale="oce.locale"/></label>
	<label><input type="checkbox" name="openForCommenting" checked/><bean:message key="oce.label.document.openForCommenting" locale="oce.locale"/></label>
	<label><input type="checkbox" name="openForVoting" checked/><bean:message key="oce.label.document.openForVoting" locale="oce.locale"/></label><br/>
	<bean:message key="oce.label.document.abstract" locale="oce.locale"/><br/><html:textarea property="abstractInfo" rows="4" cols="60"/><br/>
	<bean:message key="oce.label.document.keywords" locale="oce.locale"/> <html:text property="keywords" size="40"/><br/>
	<bean:message key="oce.label.document.license" locale="oce.locale"/> <html:text property="license" size="40"/><br/>
	<input type="submit" value="<bean:message key="oce.label.document.save" locale="oce.locale"/>"/>
</html:form>
</body></html>
