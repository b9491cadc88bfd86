<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%@ taglib prefix="html" uri="http://struts.apache.org/tags-html" %>
<%-- editLogoImage / updateLogoImage: the logo LogoServlet serves, and a new one uploaded --%>
<html>
<head><title>logo</title></head>
<body>
<h2><bean:message key="oce.label.admin.logo" locale="oce.locale"/></h2>
<p><img src="${pageContext.request.contextPath}/logo" alt="logo"></p>
<html:form action="/admin/updateLogoImage" method="post" enctype="multipart/form-data">
<html:file property="logoImage"/>
<html:submit><bean:message key="oce.label.admin.upload" locale="oce.locale"/></html:submit>
</html:form>
<p><a href="${pageContext.request.contextPath}/admin"><bean:message key="oce.label.menu.admin" locale="oce.locale"/></a></p>
</body>
</html>
